[{"url":"https://media.example/music/theme.mp3"}]
